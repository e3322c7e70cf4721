package z2;

/**
 * Stand-in for the consent SDK's form error, handed to the failure and dismissal listeners.
 */
public class e_2 {
}
