/* Stand-in for the OneSignal push SDK: the obfuscated name of a received push as the extender service sees it. */
package unnamed;

public class NotificationResult {
    public final Payload payload = new Payload();

    public static class Payload {
        public String title;
        public String body;
        public String launchUrl;
    }
}
