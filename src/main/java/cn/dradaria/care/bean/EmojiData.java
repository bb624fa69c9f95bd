package cn.dradaria.care.bean;

/**
 * An emoji offered in the chat: its index, name and picture.
 */
public class EmojiData {
    private final int id;
    private final String name;
    private final int drawableId;

    public EmojiData(int id, String name, int drawableId) {
        this.id = id;
        this.name = name;
        this.drawableId = drawableId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
