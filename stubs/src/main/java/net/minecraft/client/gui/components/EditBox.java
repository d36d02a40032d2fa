// Stand-in for Minecraft's EditBox: only what this mod calls. A one-line text field: a click puts
// the cursor under the mouse, typing inserts at the cursor (replacing the selection), Backspace,
// Delete, Left, Right, Home and End edit and move.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;

public class EditBox extends AbstractWidget {
    private static final ResourceLocation TEXT_FIELD = ResourceLocation.withDefaultNamespace("widget/text_field");
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int cursorPos;
    private int highlightPos;
    private boolean bordered = true;
    private boolean editable = true;
    private boolean canLoseFocus = true;
    private int textColor = 0xE0E0E0;
    private int textColorUneditable = 0x707070;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height);
        this.font = font;
    }

    public void setValue(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        setCursorPosition(value.length());
        changed();
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength)
            setValue(value);
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setCanLoseFocus(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextColorUneditable(int color) {
        textColorUneditable = color;
    }

    /** Moves the cursor and drops the selection. */
    public void setCursorPosition(int pos) {
        cursorPos = Math.max(0, Math.min(pos, value.length()));
        highlightPos = cursorPos;
    }

    public void setHighlightPos(int pos) {
        highlightPos = Math.max(0, Math.min(pos, value.length()));
    }

    public boolean canConsumeInput() {
        return isFocused() && editable;
    }

    private void changed() {
        if (responder != null)
            responder.accept(value);
    }

    /** Replaces the selection (or inserts at the cursor) with the text, as far as maxLength allows. */
    private void insertText(String text) {
        int start = Math.min(cursorPos, highlightPos);
        int end = Math.max(cursorPos, highlightPos);
        int room = maxLength - value.length() + (end - start);
        if (text.length() > room)
            text = text.substring(0, Math.max(room, 0));
        value = value.substring(0, start) + text + value.substring(end);
        setCursorPosition(start + text.length());
        changed();
    }

    private void delete(boolean forward) {
        if (cursorPos == highlightPos) {
            int other = cursorPos + (forward ? 1 : -1);
            if (other < 0 || other > value.length())
                return;
            highlightPos = other;
        }
        insertText("");
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        boolean over = isMouseOver(mouseX, mouseY);
        if (over)
            setCursorPosition((int) Math.round((mouseX - textX()) / Font.CHAR_WIDTH));
        if (over || canLoseFocus)
            setFocused(over);
        return over;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!canConsumeInput())
            return false;
        // The modifiers argument is ignored, so Shift does not extend the selection and Ctrl
        // shortcuts such as select all, copy, paste and cut do nothing, unlike Minecraft's
        // EditBox.
        switch (keyCode) {
            case 259 -> delete(false);
            case 261 -> delete(true);
            case 262 -> setCursorPosition(cursorPos + 1);
            case 263 -> setCursorPosition(cursorPos - 1);
            case 268 -> setCursorPosition(0);
            case 269 -> setCursorPosition(value.length());
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        // Only control characters and 127 are refused here, while Minecraft's EditBox also refuses
        // the section sign.
        if (!canConsumeInput() || c < ' ' || c == 127)
            return false;
        insertText(String.valueOf(c));
        return true;
    }

    private int textX() {
        return bordered ? x + 4 : x;
    }

    /** The border (when bordered), the text that fits, and a "_" at the cursor while focused. */
    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int textY = bordered ? y + (height - 8) / 2 : y;
        if (bordered)
            guiGraphics.blitSprite(TEXT_FIELD, x, y, width, height);
        int color = editable ? textColor : textColorUneditable;
        // The text is cut at the right edge and never scrolls to keep the cursor in view, and no
        // selection highlight is drawn, unlike Minecraft's EditBox.
        String shown = font.substrByWidth(FormattedText.of(value), bordered ? width - 8 : width).getString();
        guiGraphics.drawString(font, shown, textX(), textY, color);
        if (isFocused())
            guiGraphics.drawString(font, "_", textX() + font.width(value.substring(0, cursorPos)), textY, color);
    }
}
