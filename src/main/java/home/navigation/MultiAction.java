package home.navigation;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase;

import app.stickers.ui.StickerPageView;

import com.ixtebex.home.components.HomeBottomNavigation;
import com.ixtebex.stickers.common.StickersScreen;
import com.ixtebex.topview.TopViewState;

import du.e0_2;

import app.work.startup.t_2;
import app.work.startup.w0_2;

import keyboard.featurebutton.FeatureButtonState;

import java.util.ArrayList;

/**
 * Action chosen by kind, with target cast to a different type for each kind. Passing the wrong
 * target type fails with a ClassCastException.
 */
public final class MultiAction implements ru.a_2 {

    public final int kind;
    public final Object target;

    public MultiAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((HomeBottomNavigation) target).onTabClicked(2);
                return e0_2.a;
            case 1:
                w0_2 workManager = (w0_2) target;
                WorkDatabase workDb = workManager.c;
                Context context = workManager.a;
                String str = h9.d_2.G;
                // On API 34 and above, everything from h9.b.a(context) is cancelled first, before
                // the per-job cancellation below.
                if (Build.VERSION.SDK_INT >= 34) {
                    h9.b.a(context).cancelAll();
                }
                JobScheduler systemService = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList jobInfos = h9.d_2.f(context, systemService);
                // A null or empty job list skips the per-job cancellation, and execution moves
                // straight on to the database step.
                if (jobInfos != null && !jobInfos.isEmpty()) {
                    for (Object jobInfo : jobInfos) {
                        h9.d_2.b(systemService, ((JobInfo) jobInfo).getId());
                    }
                }
                // Runs only after every job cancellation has been issued.
                workDb.x().y();
                t_2.b(workManager.b, workDb, workManager.e);
                return e0_2.a;
            case 2:
                TopViewState topViewState = (TopViewState) target;
                ev.f_2 builder = ev.j.y.builder();
                // The list order is text sticker, emoji, GIF, then translation or the number pad,
                // with themes always last. That makes five entries in every case.
                FeatureButtonState featureButtonState = new FeatureButtonState(FeatureButtonState.FeatureButton.TEXT_STICKER, topViewState.textStickerAction);
                builder.add(featureButtonState);
                featureButtonState = new FeatureButtonState(FeatureButtonState.FeatureButton.EMOJI, topViewState.emojiAction);
                builder.add(featureButtonState);
                featureButtonState = new FeatureButtonState(FeatureButtonState.FeatureButton.GIF, topViewState.gifAction);
                builder.add(featureButtonState);
                // The translation button takes the slot of the number pad, so the two never appear
                // together.
                if(topViewState.translationConfig.enabled) {
                    FeatureButtonState f = new FeatureButtonState(FeatureButtonState.FeatureButton.TRANSLATION,
                            topViewState.translationAction);
                    builder.add(f);
                }
                else {
                    builder.add(FeatureButtonState.numberPadState);
                }
                builder.add(FeatureButtonState.themesState);
                return builder.build();
            default:
                StickersScreen screen = (StickersScreen) target;
                ViewPager viewPager = screen.binding.viewPager;
                int currentItem = viewPager.getCurrentItem();
                // Pages are looked up by a tag equal to their index. If no page has that tag, or
                // the view is not a StickerPageView, nothing is refreshed.
                View currentPage = viewPager.findViewWithTag(currentItem);
                if (currentPage instanceof StickerPageView) {
                    StickerPageView stickerPageView = (StickerPageView) currentPage;
                    stickerPageView.vm.refresh();
                }
                return e0_2.a;
        }
    }
}
