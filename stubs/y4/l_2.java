// Stand-in for Material's Shapeable under its short name: a drawable whose shape can be set.
package y4;

public interface l_2 {
    void setShapeAppearanceModel(i_2 shapeAppearanceModel);
}
