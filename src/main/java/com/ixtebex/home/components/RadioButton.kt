package com.ixtebex.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * One tab of the home screen's bottom navigation: its title, bold and in the accent colour while
 * selected. A tap reports through onClick.
 */
@Composable
fun RadioButton(title: String, selected: Boolean, onClick: () -> Unit) {
  Text(
    text = title,
    color = if (selected) Color(0xFF3F51B5) else Color(0xFF606060),
    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp),
  )
}
