package view.animation;

public class TaskBuilder extends TransitionGroup {

    public TaskBuilder() {
        buildTaskChain();
    }

    /**
     * Runs from the constructor, so every instance starts with this same three-transition chain.
     */
    private void buildTaskChain() {
        setOrdering(1);
        addTransition(new ModeTransition(2))
                .addTransition(new DefaultTransition())
                .addTransition(new ModeTransition(1));
    }
}
