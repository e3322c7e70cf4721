package w1;

/**
 * Stand-in for the ads SDK's reward item, handed to the reward listener.
 */
public class b_2 {
}
