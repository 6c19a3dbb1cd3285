/*
 * Binds the splash screen's only image view, imv_image in the layout, to the activity's field
 * imvImageSplash, and clears it in unbind. The id and the field name differ, so renaming either
 * one means updating this line.
 */
package quadetix.storiesbook.englishnovelbooks1.splash_screen;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import quadetix.storiesbook.englishnovelbooks1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the splash image from activity_splash, so the content view must be set before binding.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Throws when the layout has no imv_image or when that view is not an ImageView.
        target.imvImageSplash = Utils.findRequiredViewAsType(source, R.id.imv_image, "field 'imvImageSplash'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws. The target is set to null before the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvImageSplash = null;
    }
}
