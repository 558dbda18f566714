// Stand-in for the StoriesProgressView widget (not served): a bar that fills over one story's time.
// startStories starts it from empty; when it is full the host (the view's context, when it is a
// StoriesListener) hears onComplete; destroy stops it.
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StoriesProgressView extends View {
    /**
     * Fixed here; the library sets it with setStoryDuration.
     */
    private static final long STORY_MS = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator progress;
    private float done;

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startStories() {
        destroy();
        progress = ValueAnimator.ofFloat(0, 1).setDuration(STORY_MS);
        progress.addUpdateListener(a -> {
            done = (float) a.getAnimatedValue();
            invalidate();
        });
        progress.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only onComplete is ever heard, and it goes to the context, not to a listener set
                // by setStoriesListener as in the library, which also calls onNext between
                // stories.
                if (!cancelled && getContext() instanceof StoriesListener) ((StoriesListener) getContext()).onComplete();
            }
        });
        progress.start();
    }

    public void destroy() {
        if (progress != null) progress.cancel();
        progress = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0x66FFFFFF);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(0, 0, getWidth() * done, getHeight(), paint);
    }
}
