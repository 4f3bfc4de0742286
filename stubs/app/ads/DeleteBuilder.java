/* Stand-in for the ORM library's delete builder (see OrmDatabase): a table, a where clause and its values as parameters. */
package app.ads;

public class DeleteBuilder {
    public final Class<?> type;
    public String where;
    public String[] args;

    public DeleteBuilder(Class<?> type) {
        this.type = type;
    }

    public DeleteBuilder where(String where, Object... values) {
        this.where = where;
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) args[i] = String.valueOf(values[i]);
        return this;
    }
}
