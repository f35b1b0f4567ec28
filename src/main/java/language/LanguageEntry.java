package language;

/** A language the intro screen's spinner offers: its code and the name shown. */
public final class LanguageEntry {
    public final String code;
    public final String name;

    public LanguageEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
