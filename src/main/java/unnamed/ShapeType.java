/*
 * Four kinds of shape: triangle, circle, square and rectangle.
 */
package unnamed;

public enum ShapeType {
    TRIANGLE,
    CIRCLE,
    SQUARE,
    RECTANGLE
}
