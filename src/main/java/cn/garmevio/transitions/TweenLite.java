package cn.garmevio.transitions;

/**
 * Small tween from a begin value to an end value over a duration (ms), read by polling while the
 * view redraws.
 * <p>
 * An easing type is a curve plus a mode: the low four bits are the mode (EASE_IN, EASE_OUT,
 * EASE_IN_OUT, or 0 for linear) and the higher bits the curve (QUAD, CUBIC, ..., BACK). For
 * example 18 is QUAD | EASE_OUT and 258 is BACK | EASE_OUT, which overshoots a little and springs
 * back.
 * <p>
 * M1: a running tween started with M1Start and read with M1GetPos until M1IsFinish.
 * M2: all positions of one run computed at once.
 */
public class TweenLite
{
	public static final int LINEAR = 0;
	public static final int EASE_IN = 1;
	public static final int EASE_OUT = 2;
	public static final int EASE_IN_OUT = 3;

	public static final int QUAD = 0x10;
	public static final int CUBIC = 0x20;
	public static final int QUART = 0x30;
	public static final int SINE = 0x40;
	public static final int EXPO = 0x50;
	public static final int CIRC = 0x60;
	public static final int BACK = 0x100;

	protected float m_begin;
	protected float m_end;
	protected long m_duration;

	protected int m_type;
	protected long m_startTime;
	protected boolean m_isFinish = true;

	// motion mode: start speed and acceleration, in units per second
	protected boolean m_isMotion;
	protected float m_velocity;
	protected float m_accel;
	protected long m_delay;

	public TweenLite()
	{
	}

	public TweenLite(float begin, float end, long duration)
	{
		Init(begin, end, duration);
	}

	public void Init(float begin, float end, long duration)
	{
		m_begin = begin;
		m_end = end;
		m_duration = duration;
		m_isFinish = true;
		m_isMotion = false;
	}

	/**
	 * Starts the tween set by Init with the given easing type.
	 */
	public void M1Start(int type)
	{
		m_type = type;
		m_isMotion = false;
		m_delay = 0;
		m_startTime = System.currentTimeMillis();
		// A zero or negative duration finishes at once, so M1GetPos returns the end value and
		// never divides by the duration.
		m_isFinish = m_duration <= 0;
	}

	/**
	 * Starts a motion from begin with start speed velocity (units/s) under a constant
	 * acceleration accel (units/s², against the speed) after delay ms; it stops where the speed
	 * reaches zero, clamped to end.
	 */
	public void M1Start(float begin, float end, float delay, float velocity, float accel)
	{
		m_begin = begin;
		m_end = end;
		m_velocity = velocity;
		m_accel = accel;
		m_delay = (long)delay;
		m_isMotion = true;
		if(accel == 0 || velocity == 0)
		{
			m_duration = 0;
		}
		else
		{
			// Time until the speed reaches zero, plus the delay: velocity 300 and accel -600 give
			// 500 ms, and a delay of 100 makes it 600.
			m_duration = (long)(Math.abs(velocity / accel) * 1000f) + m_delay;
		}
		m_startTime = System.currentTimeMillis();
		m_isFinish = m_duration <= 0;
	}

	/**
	 * Jumps to the end.
	 */
	public void M1End()
	{
		m_isFinish = true;
	}

	public boolean M1IsFinish()
	{
		// Finishing is noticed only when polled; nothing fires on its own when the time runs out.
		if(!m_isFinish && System.currentTimeMillis() - m_startTime >= m_duration)
		{
			m_isFinish = true;
		}
		return m_isFinish;
	}

	public float M1GetPos()
	{
		if(M1IsFinish())
		{
			return m_end;
		}
		long t = System.currentTimeMillis() - m_startTime;
		if(m_isMotion)
		{
			if(t <= m_delay)
			{
				return m_begin;
			}
			float s = (t - m_delay) / 1000f;
			float pos = m_begin + m_velocity * s + m_accel * s * s / 2f;
			// Which way to clamp depends on whether end lies above or below begin, so motions in
			// both directions stop at end.
			if(m_end >= m_begin ? pos > m_end : pos < m_end)
			{
				pos = m_end;
			}
			return pos;
		}
		// Only reached with a positive duration, because M1Start marks a zero or negative duration
		// finished.
		return GetPos(m_type, t / (float)m_duration);
	}

	/**
	 * The positions of one run with the given easing type at fps frames per second; the last one
	 * is the end value.
	 */
	public float[] M2GetPos(int type, int fps)
	{
		// Computed in long before dividing: 500 ms at 60 fps gives 30 positions. A shorter run
		// still yields one position, the end.
		int count = (int)(m_duration * fps / 1000);
		if(count < 1)
		{
			count = 1;
		}
		float[] out = new float[count];
		for(int i = 0; i < count; i++)
		{
			// Starts one step past begin; the last index gives progress 1, which returns end
			// exactly.
			out[i] = GetPos(type, (i + 1) / (float)count);
		}
		return out;
	}

	/**
	 * Value at progress p (0..1) with the given easing type.
	 */
	public float GetPos(int type, float p)
	{
		if(p <= 0)
		{
			return m_begin;
		}
		if(p >= 1)
		{
			return m_end;
		}
		return m_begin + (m_end - m_begin) * Ease(type, p);
	}

	protected static float Ease(int type, float p)
	{
		// 258 is 0x102: mode 2 (EASE_OUT) and curve 0x100 (BACK).
		int mode = type & 0xF;
		int curve = type & ~0xF;
		switch(mode)
		{
			case EASE_IN:
				return EaseIn(curve, p);
			case EASE_OUT:
				// Ease-out is the ease-in curve mirrored in both axes.
				return 1 - EaseIn(curve, 1 - p);
			case EASE_IN_OUT:
				if(p < 0.5f)
				{
					// Each half runs the whole curve at double speed and half height; the halves
					// meet at 0.5.
					return EaseIn(curve, p * 2) / 2;
				}
				return 1 - EaseIn(curve, (1 - p) * 2) / 2;
			default:
				return p;
		}
	}

	protected static float EaseIn(int curve, float p)
	{
		switch(curve)
		{
			case QUAD:
				return p * p;
			case CUBIC:
				return p * p * p;
			case QUART:
				return p * p * p * p;
			case SINE:
				return 1 - (float)Math.cos(p * Math.PI / 2);
			case EXPO:
				// 2^(10*(p-1)) is small but not zero at p = 0, so 0 is returned there directly.
				return p == 0 ? 0 : (float)Math.pow(2, 10 * (p - 1));
			case CIRC:
				return 1 - (float)Math.sqrt(1 - p * p);
			case BACK:
			{
				// With s above zero the curve dips below 0 early. Under EASE_OUT the value
				// therefore passes end before settling on it.
				float s = 1.70158f;
				return p * p * ((s + 1) * p - s);
			}
			default:
				return p;
		}
	}
}
