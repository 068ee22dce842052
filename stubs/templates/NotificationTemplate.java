// Stand-in for the push SDK's notification template.
package templates;

public class NotificationTemplate {
    public final String name;

    public NotificationTemplate(String name) { this.name = name; }
}
