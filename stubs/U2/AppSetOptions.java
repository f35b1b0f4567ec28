/*
 * Stand-in for the client options type of play-services-appset (not served here); it carries nothing.
 */
package U2;

public final class AppSetOptions {
}
