package cn.garmevio.camera.data;

/**
 * Face shaping settings passed to the filter manager (setShapeData); the current manager applies
 * no shaping, so it carries no values.
 */
public class ShapeData {
}
