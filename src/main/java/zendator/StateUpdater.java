/*
 * Runnable that acts only when the banner has a drawable and a current message: it picks the open
 * or close collapsed animation and the expanded animation (OFF when closed), increments both
 * request counters, then dismisses the top view.
 */
package zendator;

public final class StateUpdater implements Runnable {
    public final boolean expanded;
    public final QuickMessageBannerController target;

    public StateUpdater(QuickMessageBannerController target, boolean expanded) {
        this.target = target;
        this.expanded = expanded;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.target.bannerData.hasDrawable && this.target.currentMessage != null) {
            this.target.displayMode = this.expanded ? this.target.currentMessage.getCollapsedKeyboardOpenAnim() : this.target.currentMessage.getCollapsedCloseAnim();
            this.target.requestTime += 1L;
            this.target.lastDisplayMode = this.expanded ? this.target.currentMessage.getExpandedKeyboardOpenAnim() : QuickMessage.QuickMessageLauncher.AnimationType.OFF;
            this.target.lastRequestTime += 1L;
            this.target.inputService.dismissTopView();
        }
    }
}
