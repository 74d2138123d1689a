package com.ad.home;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.jaldeto.cybighero.StringFog;

// 贝塞尔插值
public class BezierInterpolator implements Interpolator {
  protected PointF controlPoint1;
  protected PointF controlPoint2;
  protected PointF coefficientA = new PointF();
  protected PointF coefficientB = new PointF();
  protected PointF coefficientC = new PointF();

  public BezierInterpolator(PointF controlPoint1, PointF controlPoint2) {
    if (controlPoint1.x < 0 || controlPoint1.x > 1) {
      throw new IllegalArgumentException(StringDecoder.decode(StringFog.decrypt("")));
    }
    if (controlPoint2.x < 0 || controlPoint2.x > 1) {
      throw new IllegalArgumentException(StringDecoder.decode(StringFog.decrypt("")));
    }

    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
  }


  public BezierInterpolator(float c1x, float c1y, float c2x, float c2y) {
    this(new PointF(c1x, c1y), new PointF(c2x, c2y));
  }

  public BezierInterpolator(double c1x, double c1y, double c2x, double c2y) {
    this((float) c1x, (float) c1y, (float) c2x, (float) c2y);
  }

  @Override
  public float getInterpolation(float time) {
    return sampleCurveY(solveCurveX(time));
  }

  protected float sampleCurveY(float t) {
    coefficientC.y = 3F * controlPoint1.y;
    coefficientB.y = 3F * (controlPoint2.y - controlPoint1.y) - coefficientC.y;
    coefficientA.y = 1F - coefficientC.y - coefficientB.y;

    return ((coefficientA.y * t + coefficientB.y) * t + coefficientC.y) * t;
  }


  protected float solveCurveX(float time) {
    float t = time;
    for (int i = 1; i < 14; i++) { // Limit iterations, increase for more precision

      float x = sampleCurveX(t);

      float differenceX = x - time;


      if (Math.abs(differenceX) < 0.001) {
        break;
      }

      float slope = sampleCurveDerivativeX(t);

      t -= differenceX / slope;
    }

    return t;

  }

  private float sampleCurveDerivativeX(float t) {
    return coefficientC.x + (2F * coefficientB.x + 3F * coefficientA.x * t) * t;
  }

  private float sampleCurveX(float t) {
    coefficientC.x = 3F * controlPoint1.x;
    coefficientB.x = 3F * (controlPoint2.x - controlPoint1.x) - coefficientC.x;
    coefficientA.x = 1F - coefficientC.x - coefficientB.x;
    return ((coefficientA.x * t + coefficientB.x) * t + coefficientC.x) * t;
  }

}
