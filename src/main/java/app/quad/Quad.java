/*
 * Bundles four nullable Integer values that can be read through the public fields or the plain
 * getters; the constructor stores them as given, and the fields stay writable after construction.
 */
package app.quad;

/**
 * Holds four Integer values.
 */

public class Quad {
    public Integer first;
    public Integer second;
    public Integer third;
    public Integer fourth;

    public Quad(Integer first, Integer second, Integer third, Integer fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public Integer getFirst() {
        return first;
    }

    public Integer getSecond() {
        return second;
    }

    public Integer getThird() {
        return third;
    }

    public Integer getFourth() {
        return fourth;
    }
}
