package app.ads;

/** Events of the files being saved to the phone: onStart() once per saved file. */
public interface EventService extends BaseController {
}
