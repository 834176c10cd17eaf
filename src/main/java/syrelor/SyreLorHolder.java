package syrelor;

/**
 * Holds the view model that SelectionCopyClickListener reaches after a copy.
 */
public final class SyreLorHolder {
    public final eg.f_2 viewModel;

    public SyreLorHolder(eg.f_2 viewModel) {
        this.viewModel = viewModel;
    }
}
