/*
 * One process-wide instance passes each frame's face list to every registered subscriber, on the
 * thread that calls post. register and unregister change the set under the instance lock. post
 * copies the set under that lock and then calls the subscribers outside it.
 */
package events;

import com.google.mlkit.vision.face.Face;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The face-event bus: the face processor posts each frame's faces, the camera screens subscribe.
 * Subscribers are held weakly, so a screen that is gone drops out.
 */
public final class FaceDetectionEvents {
    private static final FaceDetectionEvents INSTANCE = new FaceDetectionEvents();
    /**
     * The set's keys are held by a WeakHashMap, so a subscriber stays registered only while
     * something else holds a strong reference to it.
     */
    private final Set<Subscriber> subscribers = Collections.newSetFromMap(new WeakHashMap<>());

    public static FaceDetectionEvents getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public synchronized void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(List<Face> faces) {
        List<Subscriber> targets;
        synchronized (this) {
            // Because the copy is taken first, a subscriber can register or unregister from inside
            // faceDetected without changing the set being walked.
            targets = new ArrayList<>(subscribers);
        }
        for (Subscriber subscriber : targets) subscriber.faceDetected(faces);
    }

    public interface Subscriber {
        void faceDetected(List<Face> faces);
    }
}
