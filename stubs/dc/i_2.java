// Stand-in for the push SDK's obfuscated notification config (icons, colour, tone, display flags).
package dc;

public class i_2 {
    public final int smallIcon;
    public final int color;

    public i_2(int smallIcon, int largeIcon, int color, String tone, boolean multipleInDrawer,
               boolean buildBackStack, boolean largeIconDisplay) {
        this.smallIcon = smallIcon;
        this.color = color;
    }
}
