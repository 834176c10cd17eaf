/*
 * Wraps the IME service, which the selection copy listener uses to close the expanded dialog.
 */
package syrelor;

public final class SyreLorHolder {
    public final app.core.ImeService viewModel;

    public SyreLorHolder(app.core.ImeService viewModel) {
        this.viewModel = viewModel;
    }
}
