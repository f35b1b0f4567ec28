package enums;

/**
 * Equality and hashing for enum values kept as plain int codes (1 OK, 2 BAD_CONFIG, 3 AUTH_ERROR).
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static boolean areEqual(int code, int otherCode) {
        return code == otherCode;
    }

    public static int hash(int code) {
        return Integer.hashCode(code);
    }
}
