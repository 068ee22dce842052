package view.animation;

/** The layer drawn over a view and its children, where a transition draws its snapshots. */
interface Overlay {
}
