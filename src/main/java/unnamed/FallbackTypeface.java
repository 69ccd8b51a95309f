/*
 * Unrelated static helpers: a name lookup for JSON token codes, two StringBuilder shortcuts,
 * adding and closing an owner's subscriptions, and choosing a typeface from a numeric weight. The
 * class is never instantiated, and all state lives in the arguments.
 */
package unnamed;

import java.util.List;

/**
 * Helpers left by the compiler: string builders, JSON token names and subscription-list handling
 * for SubscriptionOwner.
 */
public final class FallbackTypeface {
    private FallbackTypeface() {
    }

    /**
     * The name of a 1-based JSON token (see AnimationJsonReader), e.g. 1 gives BEGIN_ARRAY;
     * 0 gives "null".
     */
    public static String tokenName(int token) {
        switch (token) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            // Unknown codes, 0 included, give the four-letter string "null", not a null reference.
            default: return "null";
        }
    }

    /**
     * A builder holding prefix, n and suffix.
     */
    public static StringBuilder concat(int n, String prefix, String suffix) {
        // e.g. concat(3, "a", "b") holds "a3b"; the builder is returned so callers can keep
        // appending.
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(n);
        sb.append(suffix);
        return sb;
    }

    /**
     * A builder holding first then second.
     */
    public static StringBuilder concat(String first, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        return sb;
    }

    /**
     * Same as concat(first, second).
     */
    public static StringBuilder builder(String first, String second) {
        return concat(first, second);
    }

    /**
     * Keeps resource in the owner's subscriptions, unless it is the shared no-op Resource.NONE.
     */
    public static void addSubscription(SubscriptionOwner owner, Resource resource) {
        // A null resource is skipped as well; the same resource added twice is kept twice.
        if (resource != null && resource != Resource.NONE) {
            owner.getSubscriptions().add(resource);
        }
    }

    /**
     * Closes every subscription of the owner, then forgets them all.
     */
    public static void closeAllSubscriptions(SubscriptionOwner owner) {
        List subscriptions = owner.getSubscriptions();
        // A close that throws is rethrown unchecked at once, so later subscriptions stay open and
        // the list is not cleared.
        for (Object subscription : subscriptions) {
            try {
                ((Resource) subscription).close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // Clearing after the loop, not inside it, avoids changing the list while it is being
        // iterated.
        subscriptions.clear();
    }

    /**
     * The provider's typeface for a font weight before API 28: bold from weight 600, else normal;
     * the platform default when the provider has none.
     */
    public static android.graphics.Typeface resolve(TypefaceProvider provider, int weight) {
        // The cut is at 600: 599 picks normal, 600 picks bold.
        boolean bold = weight >= 600;
        android.graphics.Typeface typeface = bold ? provider.getBold() : provider.getNormal();
        if (typeface != null) {
            return typeface;
        }
        // A missing bold face falls back to the platform bold, not to the provider's normal face.
        return bold ? android.graphics.Typeface.DEFAULT_BOLD : android.graphics.Typeface.DEFAULT;
    }
}
