/*
 * Combines a fade-out, a bounds change and a fade-in in sequential order, so each one starts only
 * after the previous one has finished.
 */
package view.animation;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public class AutoTransition extends TransitionSet {

    public AutoTransition() {
        init();
    }

    /**
     * Runs from the constructor, so every instance starts with this same three-transition chain.
     */
    private void init() {
        setOrdering(ORDERING_SEQUENTIAL);
        addTransition(new Fade(Fade.OUT))
                .addTransition(new ChangeBounds())
                .addTransition(new Fade(Fade.IN));
    }
}
