/*
 * Stand-in for the small ORM library behind HApplication.getDatabase(), which no registry here
 * serves. Each entity class is a table of Android's SQLite named after the class; its columns are
 * the non-static, non-transient fields (String as TEXT, numbers and booleans as INTEGER), and the
 * field "id" is the row key "_id". Values always go to SQLite as parameters.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Opens one SQLite file in the constructor, and table() creates an entity's table the first time
 * this instance uses it; the tables set only prevents the CREATE statement from being sent again.
 */
public class OrmDatabase {
    public final SQLiteDatabase db;
    public final Set<Class<?>> tables = new HashSet<>();

    public OrmDatabase(Context context, String name) {
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    public long save(Object entity) {
        ContentValues values = new ContentValues();
        Field key = null;
        try {
            for (Field f : fields(entity.getClass())) {
                Object v = f.get(entity);
                if (f.getName().equals("id")) {
                    key = f;
                    // A zero id is left out of the values, so AUTOINCREMENT picks the key, and the
                    // new row id is then written back into the field as int or long.
                    if (((Number) v).longValue() == 0) continue;
                }
                if (v == null) values.putNull(column(f));
                else if (v instanceof String) values.put(column(f), (String) v);
                else if (v instanceof Boolean) values.put(column(f), (Boolean) v ? 1 : 0);
                else values.put(column(f), ((Number) v).longValue());
            }
            long id = db.insertWithOnConflict(table(entity.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (key != null && id != -1) key.set(entity, key.getType() == int.class ? (Object) (int) id : (Object) id);
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> ArrayList<T> queryAll(Class<T> type) {
        return query(new QueryBuilder<>(type));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        ArrayList<T> list = new ArrayList<>();
        try (Cursor c = db.query(table(builder.type), null, null, null, null, null, builder.order)) {
            while (c.moveToNext()) {
                T item = builder.type.getDeclaredConstructor().newInstance();
                for (Field f : fields(builder.type)) {
                    int i = c.getColumnIndexOrThrow(column(f));
                    Class<?> t = f.getType();
                    f.set(item, t == String.class ? c.getString(i) : t == boolean.class ? (Object) (c.getInt(i) != 0)
                            : t == int.class ? (Object) c.getInt(i) : (Object) c.getLong(i));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public int delete(DeleteBuilder builder) {
        return db.delete(table(builder.type), builder.where, builder.args);
    }

    public int deleteAll(Class<?> type) {
        return db.delete(table(type), null, null);
    }

    public String table(Class<?> type) {
        if (tables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                if (!f.getName().equals("id")) sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return type.getSimpleName();
    }

    public static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    public static String column(Field f) {
        return f.getName().equals("id") ? "_id" : f.getName();
    }
}
