/*
 * Plain data holder for one list entry, which MainFragment receives in lists and passes to its
 * adapter. Every value can be read or written either directly through its public field or through
 * the matching getter and setter. No accessor validates, copies or converts anything, so null
 * strings and any int value, negatives included, pass through unchanged. A setter call and a
 * direct field write therefore have the same effect.
 */
package com.quameza.app.core.main;

public class MainBean {
    public String title;

    public int count;

    public String label;

    public int progress;

    public String summary;

    public String description;

    public String caption;

    public String subtitle;

    public String hint;

    public String tip;

    /**
     * Starts false and changes only through setChecked or a direct field write; isChecked reports
     * it.
     */
    public boolean checked = false;

    public String packageName;

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getHint() {
        return hint;
    }

    public String getTip() {
        return tip;
    }

    public String getSummary() {
        return summary;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getProgress() {
        return progress;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setExpandedFlag(boolean b) {
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Stored exactly as given: nothing here limits progress to 0..100, so any range check is the
     * caller's job.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
