package app.ads;

public class JsonUtils extends JsonUtil {
}
