/*
 * Bundles two int values and a title string, all fixed by the one constructor and changeable
 * afterwards through the setters or the public fields.
 */
package km.tech.courier.bean;

public class TitleLayout {
    public int leftResId;
    public int rightResId;
    public String title;

    /**
     * As the sole constructor, it rules out a no-argument new TitleLayout() call.
     */
    public TitleLayout(int leftResId, int rightResId, String title) {
        this.leftResId = leftResId;
        this.rightResId = rightResId;
        this.title = title;
    }

    public int getLeftResId() {
        return leftResId;
    }

    public int getRightResId() {
        return rightResId;
    }

    public String getTitle() {
        return title;
    }

    public void setLeftResId(int leftResId) {
        this.leftResId = leftResId;
    }

    public void setRightResId(int rightResId) {
        this.rightResId = rightResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
