/* Stand-in for the advertising-ID lookup's result (see InfoFetcher). */
package unnamed;

public final class InfoResult {
    private final String value;

    InfoResult(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
