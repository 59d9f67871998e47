package cn.garmevio.graphics;

/**
 * Shape with a mirror flip and the caller's own data for the element (m_ex), e.g. what it was
 * made from, used again when the final picture is built.
 */
public class ShapeEx extends Shape
{
	public Flip m_flip = Flip.NONE;
	public Object m_ex;
	/** Scale the element starts at, and the bounds the user may scale it to. */
	public float DEF_SCALE = 1;
	public float MIN_SCALE = 0.1f;
	public float MAX_SCALE = 10;

	@Override
	public void Set(Shape src)
	{
		super.Set(src);
		// From a plain Shape only the base fields are copied; flip, m_ex and the scales keep their
		// values.
		if(src instanceof ShapeEx)
		{
			m_flip = ((ShapeEx)src).m_flip;
			// m_ex is shared, not copied.
			m_ex = ((ShapeEx)src).m_ex;
			DEF_SCALE = ((ShapeEx)src).DEF_SCALE;
			MIN_SCALE = ((ShapeEx)src).MIN_SCALE;
			MAX_SCALE = ((ShapeEx)src).MAX_SCALE;
		}
	}
}
