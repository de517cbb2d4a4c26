/*
 * Mutable bean holding one nested Color, whose red, green and blue ints have plain getters and
 * setters. Nothing clamps the values, so components outside 0 to 255 are stored as given.
 */
package app.ads;

public class ColorHolder {

    public Color color;

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public static class Color {

        public int red;
        public int green;
        public int blue;

        public int getRed() {
            return red;
        }

        public void setRed(int red) {
            this.red = red;
        }

        public int getGreen() {
            return green;
        }

        public void setGreen(int green) {
            this.green = green;
        }

        public int getBlue() {
            return blue;
        }

        public void setBlue(int blue) {
            this.blue = blue;
        }

    }

}
