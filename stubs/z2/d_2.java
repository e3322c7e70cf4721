package z2;

/**
 * Stand-in for the consent SDK's request parameters and their builder (a_2: b() sets the
 * under-age tag, which only a real consent service reads; a() builds).
 */
public class d_2 {

    public static class a_2 {
        public a_2 b(boolean underAge) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
