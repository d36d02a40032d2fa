// Stand-in for Minecraft's MutableComponent: a component that can take a style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    static MutableComponent copyOf(Component component) {
        MutableComponent copy = component instanceof MutableComponent m
                ? new MutableComponent(m.text, m.key, m.args)
                : new MutableComponent(component.getContentsString(), null, new Object[0]);
        copy.style = component.getStyle();
        copy.siblings.addAll(component.getSiblings());
        return copy;
    }

    /** The translation key, or null for literal text. */
    public String key() {
        return key;
    }

    public Object[] args() {
        return args;
    }

    @Override
    public String getContentsString() {
        if (key == null)
            return text;
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return Language.getInstance().format(key, resolved);
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String literal) {
        return append(Component.literal(literal));
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats)
            style = style.applyFormat(format);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent m && java.util.Objects.equals(text, m.text) && java.util.Objects.equals(key, m.key)
                && Arrays.equals(args, m.args) && siblings.equals(m.siblings) && style.equals(m.style);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(text, key, Arrays.hashCode(args), siblings, style);
    }

    @Override
    public String toString() {
        // Gives the resolved text, unlike Minecraft, which prints the component's structure, such
        // as its contents, siblings and style.
        return getString();
    }
}
