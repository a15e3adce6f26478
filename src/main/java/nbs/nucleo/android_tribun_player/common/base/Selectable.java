package nbs.nucleo.android_tribun_player.common.base;

/**
 * A list entry with a selected flag, for option lists where one row is checked.
 */
public class Selectable<T> {
    private final T item;
    private boolean selected;

    public Selectable(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
