/*
 * Compound button that inflates a layout holding a text label and two alternative left icons, then
 * sets them up from XML attributes. Every constructor goes through a(), which assigns the label
 * field x, so setText works right after construction. A view built in code gets no attributes and
 * keeps the layout's defaults.
 */
package com.github.pellafen.amplify.prompt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import app.installer.AttrIds;

public class ReviewPromptButton extends LinearLayout {

    public TextView x;

    public ReviewPromptButton(Context context) {
        super(context);

        a(context, null);
    }

    public ReviewPromptButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        a(context, attrs);
    }

    public ReviewPromptButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        a(context, attrs);
    }

    public final void a(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated children are added straight into this LinearLayout
        // and findViewById on it can reach them.
        LayoutInflater.from(context).inflate(2131624290, this, true);

        x = findViewById(2131427632);

        ImageView leftIcon = findViewById(2131428071);
        ImageView leftIconAlt = findViewById(2131428067);

        if (attrs != null) {
            TypedArray styledAttributes =
                context.obtainStyledAttributes(attrs,
                                               AttrIds.promptButton /* resource IDs of styleable attributes */,
                                               0 /* no theme attribute */,
                                               0 /* no default style resource */);

            try {
                // Indices 0 to 2 are positions in AttrIds.promptButton; a result of 0 means the
                // attribute was not set.
                @DrawableRes int iconId = styledAttributes
                    .getResourceId(2, 0);
                @DrawableRes int altIconId = styledAttributes
                    .getResourceId(1, 0);

                // The main icon wins: when both are given, only it is shown and the alternate is
                // hidden; with neither, visibility stays as the layout defines it.
                if (iconId != 0) {
                    leftIcon.setImageResource(iconId);
                    leftIcon.setVisibility(View.VISIBLE);
                    leftIconAlt.setVisibility(View.GONE);
                } else if (altIconId != 0) {
                    leftIconAlt.setImageResource(altIconId);
                    leftIconAlt.setVisibility(View.VISIBLE);
                    leftIcon.setVisibility(View.GONE);
                }

                @StyleRes int textAppearanceId = styledAttributes
                    .getResourceId(0, 0);

                if (textAppearanceId != 0) {
                    x.setTextAppearance(context, textAppearanceId);
                }
            } finally {
                // Recycling in finally returns the TypedArray even if applying a resource throws.
                styledAttributes.recycle();
            }
        }
    }

    public void setText(CharSequence text) {
        x.setText(text);
    }
}
