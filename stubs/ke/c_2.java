package ke;

/** Dagger's {@code DoubleCheck.provider} under its generated name. */
public final class c_2 {
    private c_2() {
    }

    public static h b(h provider) {
        return new inject.CachedProvider(provider);
    }
}
