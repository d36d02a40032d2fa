// Stand-in for NeoForge's AttachmentHolder: the data attachments of an object, by type.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Supplier;

public abstract class AttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();

    /** The value, made from the type's default (and kept) when there is none yet. */
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> type.defaultValue.get());
    }

    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return getData(type.get());
    }

    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> type, T value) {
        return (T) attachments.put(type, value);
    }

    public <T> T setData(Supplier<AttachmentType<T>> type, T value) {
        return setData(type.get(), value);
    }

    public boolean hasData(AttachmentType<?> type) {
        return attachments.containsKey(type);
    }

    public <T> boolean hasData(Supplier<AttachmentType<T>> type) {
        return hasData(type.get());
    }

    @SuppressWarnings("unchecked")
    public <T> T removeData(AttachmentType<T> type) {
        return (T) attachments.remove(type);
    }

    public <T> T removeData(Supplier<AttachmentType<T>> type) {
        return removeData(type.get());
    }

    /** Copies onto another holder the attachments whose type survives death. */
    @SuppressWarnings("unchecked")
    protected void copyAttachmentsOnDeath(AttachmentHolder to) {
        attachments.forEach((type, value) -> {
            if (type.copyOnDeath)
                to.attachments.put(type, ((AttachmentType<Object>) type).copy(value));
        });
    }
}
