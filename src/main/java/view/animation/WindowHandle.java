package view.animation;

/** Names the window that a view is attached to. */
interface WindowHandle {
}
