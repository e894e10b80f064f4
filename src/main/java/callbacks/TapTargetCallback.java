package callbacks;

import guide.TapTargetView;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;

/**
 * Index-switch guide listener holding one object. Index 25 ends the editor's intro bubble: the
 * wrapper is selected as a tap on its layer card does (CreateBouquetClickListener 18).
 */
public final class TapTargetCallback implements TapTargetView.Listener {
    public final int index;
    /**
     * For index 25 this must be a CreateBouquetActivity, or onDismiss throws ClassCastException.
     */
    public final Object owner;

    public TapTargetCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override // guide.TapTargetView.Listener
    public final void onDismiss() {
        // Only 25 acts; any other index dismisses with no effect.
        switch (this.index) {
            case 25:
                ((CreateBouquetActivity) this.owner).binding.cardWrapper.performClick();
                return;
            default:
                return;
        }
    }
}
