package z2;

/**
 * Stand-in for the consent SDK's request parameters and their builder (a_2: b() sets the
 * under-age tag, a() builds).
 */
public class d_2 {
    final boolean underAge;

    d_2(boolean underAge) {
        this.underAge = underAge;
    }

    public static class a_2 {
        boolean underAge;

        public a_2 b(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public d_2 a() {
            return new d_2(underAge);
        }
    }
}
