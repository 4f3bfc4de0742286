package ads;

/** Hears an ad screen's close. */
public interface CloseListener {
    void onClose();
}
