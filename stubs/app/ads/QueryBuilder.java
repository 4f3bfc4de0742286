/* Stand-in for the ORM library's query builder (see OrmDatabase): a table and its SQL order. */
package app.ads;

public class QueryBuilder<T> {
    public final Class<T> type;
    public String order;

    public QueryBuilder(Class<T> type) {
        this.type = type;
    }

    public QueryBuilder<T> orderBy(String order) {
        this.order = order;
        return this;
    }
}
