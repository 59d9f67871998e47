package cn.garmevio.gldraw2;

/**
 * Task queued onto the render thread; it runs there with the RenderThread, whose GL context is
 * current while it runs.
 */
public interface RenderRunnable {

    /**
     * Runs on the render thread's Looper, in queue order with the posted surface and frame tasks.
     */
    void run(RenderThread thread);
}
