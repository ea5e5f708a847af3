/*
 * The edge of the face frame a hint icon and its gradient sit on.
 */
package customization

enum class Side {
    LEFT, TOP, RIGHT, BOTTOM
}
