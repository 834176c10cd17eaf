/*
 * An empty serializable class with no fields or methods.
 */
package app.mediasearch;

import java.io.Serializable;

public final class Marker implements Serializable {
}
