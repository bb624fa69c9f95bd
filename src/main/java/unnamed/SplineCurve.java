/*
 * Piecewise 2D curve over a parameter. Each pair of adjacent knots bounds one segment, which is
 * either a straight line or a quarter ellipse between two control points. Evaluation picks the
 * first segment whose end parameter is at or above the location. In arc-length mode, locations
 * outside the knots are extrapolated along the end tangent; otherwise they are clamped. Elliptic
 * segments reparameterize through lookup tables so the parameter advances at close to constant arc
 * length. updateTrig stores the angle inside the segment, so each evaluation writes segment state
 * before reading it.
 */
package unnamed;

import java.util.Arrays;

public class SplineCurve extends ParametricCurve {
  // Segment类代表分段的曲线
  Segment[] segments;
  private final double[] knots;
  /**
   * Selects tangent extrapolation (true) or clamping (false) for locations outside the knot range.
   * Nothing in this class assigns it after initialization.
   */
  private boolean arcLengthMode = true;

  /**
   * Needs at least two knots in ascending order, at least knots.length - 1 pointTypes, and at
   * least knots.length points, each holding x at [0] and y at [1]. Segment i joins point i to
   * point i+1 over knots[i]..knots[i+1]. With zero knots the array size becomes -1 and throws.
   * With one knot there are no segments, and evaluation later fails on segments[0].
   */
  public SplineCurve(int[] pointTypes, double[] knots, double[][] points) {
    this.knots = knots;
    segments = new Segment[knots.length - 1];

    // set up the segments to match the typs of the control points
    // Reads the different types of curves out of the array
    int splineType = 1;
    // Remembers the last elliptic orientation so that type 3 can flip it. Lines leave it
    // unchanged, so a flip after a line flips the ellipse before that line.
    int lastSplineType = 1;
    for (int i = 0; i < segments.length; i++) {
      // Codes: 0 is a line, 1 and 2 are the two quarter-ellipse orientations (1 makes the Segment
      // reversed), and 3 is the opposite of the last orientation. For example, types 1,0,3 give
      // segments 1, 3 (line), 2. Any other code reuses the previous splineType.
      switch (pointTypes[i]) {
        case 0: // line
          splineType = 3;
          break;
        case 1:
          splineType = 1;
          lastSplineType = splineType;
          break;
        case 2:
          splineType = 2;
          lastSplineType = splineType;
          break;
        case 3: // flip the previous direction
          if (lastSplineType == 1) {
            splineType = 2;
          } else {
            splineType = 1;
          }
          lastSplineType = splineType;
          break;
      }
      // 这里是设置 线条的起点和终点
      segments[i] = new Segment(splineType, knots[i], knots[i + 1], points[i][0], points[i][1], points[i + 1][0], points[i + 1][1]);
    }
  }

  @Override
  public double evaluate(double location, int component) {
    // if we're in Arc Length Mode, clamp values that are outside our range
    if (arcLengthMode) {
      // Before the first knot, the point is the start point moved back along the start slope or
      // tangent by locdelta, which is negative here.
      if (location < segments[0].startParam) {
        double locstart = segments[0].startParam;
        double locdelta = location - segments[0].startParam;
        if (segments[0].linear) {
          if (component == 0) {
            // clamp near point
            return segments[0].linearX(locstart) + segments[0].slopeX(locstart) * locdelta;
          } else {
            return segments[0].linearY(locstart) + segments[0].slopeY(locstart) * locdelta;
          }
        } else {
          // Sets the angle to the segment start so that currentX/Y and tangentX/Y describe the
          // first knot.
          segments[0].updateTrig(locstart);
          if (component == 0) {
            // clamp near point
            return segments[0].currentX() + locdelta * segments[0].tangentX();
          } else {
            return segments[0].currentY() + locdelta * segments[0].tangentY();
          }
        }
      } else if (location > segments[segments.length - 1].endParam) {
        double locend = segments[segments.length - 1].endParam;
        double locdelta = location - locend;
        if (!segments[segments.length - 1].linear) {
          // The scaled parameter here is above 1 (or below 0 when reversed), so arcToAngle clamps
          // it and the angle sits at the segment's end, the same as passing locend.
          segments[segments.length - 1].updateTrig(location);
          if (component == 0) {
            return segments[segments.length - 1].currentX() + locdelta * segments[segments.length - 1].tangentX();
          } else {
            return segments[segments.length - 1].currentY() + locdelta * segments[segments.length - 1].tangentY();
          }
        }
        if (component == 0) {
          // clamp near point
          return segments[segments.length - 1].linearX(locend) + segments[segments.length - 1].slopeX(locend) * locdelta;
        } else {
          return segments[segments.length - 1].linearY(locend) + segments[segments.length - 1].slopeY(locend) * locdelta;
        }
      }
    } else {
      // clamp in parameter mode  计算局部参数
      if (location < segments[0].startParam) {
        location = segments[0].startParam;
      } else if (location > segments[segments.length - 1].endParam) {
        location = segments[segments.length - 1].endParam;
      }
    }
    // 计算在什么区间
    for (int i = 0; i < segments.length; i++) {
      // 判断 线段参数是否在一条线段中
      if (location <= segments[i].endParam) {
        // Only the first segment that qualifies is used, so a location equal to an inner knot
        // belongs to the segment ending there. For example, with knots 0,1,2 a location of 1 uses
        // segment 0.
        if (segments[i].linear) {
          if (component == 0) {
            return segments[i].linearX(location);
          } else {
            return segments[i].linearY(location);
          }
        } else {
          // 计算
          segments[i].updateTrig(location);
          if (component == 0) {
            return segments[i].currentX();
          } else {
            return segments[i].currentY();
          }
        }
      }
    }
    // Reached when location passes no endParam test, e.g. a NaN location, since every comparison
    // with NaN is false.
    return Double.NaN;
  }

  @Override
  public void evaluate(double location, double[] xy) {
    // Writes x to xy[0] and y to xy[1], so xy needs at least two entries. The range rules match
    // the single-component form. For a NaN location, xy is left unchanged.
    if (arcLengthMode) {
      if (location < segments[0].startParam) {
        double locstart = segments[0].startParam;
        double locdelta = location - segments[0].startParam;
        if (segments[0].linear) {
          xy[0] = segments[0].linearX(locstart) + segments[0].slopeX(locstart) * locdelta;
          xy[1] = segments[0].linearY(locstart) + locdelta * segments[0].slopeY(locstart);
        } else {
          segments[0].updateTrig(locstart);
          xy[0] = segments[0].currentX() + locdelta * segments[0].tangentX();
          xy[1] = segments[0].currentY() + locdelta * segments[0].tangentY();
        }
        return;
      } else if (location > segments[segments.length - 1].endParam) {
        double locend = segments[segments.length - 1].endParam;
        double locdelta = location - locend;
        int nseg = segments.length - 1;
        if (segments[nseg].linear) {
          xy[0] = segments[nseg].linearX(locend) + segments[nseg].slopeX(locend) * locdelta;
          xy[1] = segments[nseg].linearY(locend) + locdelta * segments[nseg].slopeY(locend);
        } else {
          segments[nseg].updateTrig(location);
          xy[0] = segments[nseg].currentX() + locdelta * segments[nseg].tangentX();
          xy[1] = segments[nseg].currentY() + locdelta * segments[nseg].tangentY();
        }
        return;
      }
    } else {
      if (location < segments[0].startParam) {
        location = segments[0].startParam;
      }
      if (location > segments[segments.length - 1].endParam) {
        location = segments[segments.length - 1].endParam;
      }
    }

    for (int i = 0; i < segments.length; i++) {
      if (location <= segments[i].endParam) {
        if (segments[i].linear) {
          xy[0] = segments[i].linearX(location);
          xy[1] = segments[i].linearY(location);
        } else {
          segments[i].updateTrig(location);
          xy[0] = segments[i].currentX();
          xy[1] = segments[i].currentY();
        }
        return;
      }
    }
  }

  @Override
  public void evaluate(double location, float[] xy) {
    // Float variant: all arithmetic stays in double, and only the final values are narrowed.
    if (arcLengthMode) {
      if (location < segments[0].startParam) {
        double locstart = segments[0].startParam;
        double locdelta = location - segments[0].startParam;
        if (segments[0].linear) {
          xy[0] = (float) (segments[0].linearX(locstart) + segments[0].slopeX(locstart) * locdelta);
          xy[1] = (float) (segments[0].linearY(locstart) + locdelta * segments[0].slopeY(locstart));
        } else {
          segments[0].updateTrig(locstart);
          xy[0] = (float) (segments[0].currentX() + locdelta * segments[0].tangentX());
          xy[1] = (float) (segments[0].currentY() + locdelta * segments[0].tangentY());
        }
        return;
      } else if (location > segments[segments.length - 1].endParam) {
        double locend = segments[segments.length - 1].endParam;
        double locdelta = location - locend;
        int nseg = segments.length - 1;
        if (segments[nseg].linear) {
          xy[0] = (float) (segments[nseg].linearX(locend) + segments[nseg].slopeX(locend) * locdelta);
          xy[1] = (float) (segments[nseg].linearY(locend) + locdelta * segments[nseg].slopeY(locend));
        } else {
          segments[nseg].updateTrig(location);
          xy[0] = (float) (segments[nseg].currentX() + locdelta * segments[nseg].tangentX());
          xy[1] = (float) (segments[nseg].currentY() + locdelta * segments[nseg].tangentY());
        }
        return;
      }
    } else {
      if (location < segments[0].startParam) {
        location = segments[0].startParam;
      } else if (location > segments[segments.length - 1].endParam) {
        location = segments[segments.length - 1].endParam;
      }
    }

    for (int i = 0; i < segments.length; i++) {
      if (location <= segments[i].endParam) {
        if (segments[i].linear) {
          xy[0] = (float) segments[i].linearX(location);
          xy[1] = (float) segments[i].linearY(location);
        } else {
          segments[i].updateTrig(location);
          xy[0] = (float) segments[i].currentX();
          xy[1] = (float) segments[i].currentY();
        }
        return;
      }
    }
  }

  @Override
  public double derivative(double location, int component) {
    // Clamps in both modes. Outside the range the derivative is therefore the end slope or
    // tangent, the same one the arc-length extrapolation moves along.
    if (location < segments[0].startParam) {
      location = segments[0].startParam;
    }
    if (location > segments[segments.length - 1].endParam) {
      location = segments[segments.length - 1].endParam;
    }

    for (int i = 0; i < segments.length; i++) {
      if (location <= segments[i].endParam) {
        if (segments[i].linear) {
          if (component == 0) {
            return segments[i].slopeX(location);
          } else {
            return segments[i].slopeY(location);
          }
        } else {
          segments[i].updateTrig(location);
          if (component == 0) {
            return segments[i].tangentX();
          } else {
            return segments[i].tangentY();
          }
        }
      }
    }

    // Reached for a NaN location, as in evaluate.
    return Double.NaN;
  }

  @Override
  public void derivative(double location, double[] xy) {
    if (location < segments[0].startParam) {
      location = segments[0].startParam;
    } else if (location > segments[segments.length - 1].endParam) {
      location = segments[segments.length - 1].endParam;
    }

    for (int i = 0; i < segments.length; i++) {
      if (location <= segments[i].endParam) {
        if (segments[i].linear) {
          xy[0] = segments[i].slopeX(location);
          xy[1] = segments[i].slopeY(location);
        } else {
          segments[i].updateTrig(location);
          xy[0] = segments[i].tangentX();
          xy[1] = segments[i].tangentY();
        }
        return;
      }
    }
  }

  @Override
  public double[] getKnots() {
    return knots;
  }

  /**
   * One curve piece between two control points. A line moves at constant speed. A quarter ellipse
   * has axes equal to the x and y offsets between the points.
   */
  private static class Segment {
    // Arc Length Code
    double startParam;
    double endParam;
    /**
     * Inverse of the parameter span. Equal knots make it Infinity.
     */
    double invRange;
    double startX, endX, startY, endY;

    /**
     * Length in coordinate units. lengthScale divides it by the parameter span, giving length per
     * unit parameter.
     */
    double totalLength;
    double lengthScale;
    /**
     * 101 entries that map evenly spaced arc-length fractions to fractions of the quarter turn.
     */
    double[] angleTable;
    /**
     * Static, so every Segment overwrites the same 91 entries inside buildArcTable. Only
     * angleTable keeps per-segment results.
     */
    private static double[] arcLengthTable = new double[91];

    // Transformed Ellipse
    double dxScale;
    double dyScale;
    /**
     * For ellipses, baseX/baseY is the corner the scaled axes are measured from. For lines, the
     * same fields hold the constant slope per parameter unit.
     */
    double baseX;
    double baseY;
    /**
     * Written by updateTrig and read by currentX/Y and tangentX/Y, so updateTrig must run first
     * for the wanted location.
     */
    double cosT, sinT; // the current location
    // make sure we need to move in the positive direction
    boolean reversed;
    boolean linear = false;  // used when we need to skip over a segment

    Segment(int type, double start, double end, double startX, double startY, double endX, double endY) {
      reversed = (type == 1);
      startParam = start;
      endParam = end;
      invRange = 1 / (endParam - startParam);

      // first check to see if anything should be a simple line
      if (3 == type) {
        // just do a line
        linear = true;
      } // check to see if they're at the same y position or x position
      double deltaX = endX - startX;
      double deltaY = endY - startY;
      // Spans with an x or y offset below 0.001 are drawn as lines even when an ellipse was
      // requested.
      if ((!linear) && ((Math.abs(deltaX) < 0.001) || (Math.abs(deltaY) < 0.001))) {
        // house in the corner, need to be linear
        linear = true;
      }

      if (!linear) {
        angleTable = new double[101];
        // now use a transform to calculate
        dxScale = deltaX * (reversed ? -1 : 1);
        dyScale = deltaY * (reversed ? 1 : -1);
        baseX = (reversed) ? endX : startX;
        baseY = (reversed) ? startY : endY;

        // calculate the arc length of the ellipse--------------------------------
        buildArcTable(startX, startY, endX, endY);
        // Tangents are scaled by this, so their magnitude matches the speed along the parameter.
        lengthScale = totalLength * invRange; // so the length units per "vector"
      } else {
        // straight line
        // linear movement
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        totalLength = Math.hypot(deltaY, deltaX);
        lengthScale = totalLength * invRange;
        // Slope per parameter unit: an x offset of 10 over a span of 2 gives 5.
        baseX = deltaX / (endParam - startParam);
        baseY = deltaY / (endParam - startParam);
      }
    }

    public double linearX(double location) {
      // Not clamped: a fraction outside 0..1 extrapolates along the line.
      double frac = (location - startParam) * invRange;
      return startX + frac * (endX - startX);
    }

    public double linearY(double location) {
      double frac = (location - startParam) * invRange;
      return startY + frac * (endY - startY);
    }


    /**
     * location is ignored because a line's slope is constant.
     */
    public double slopeX(double location) {
      return baseX;
    }

    public double slopeY(double location) {
      return baseY;
    }


    /**
     * Uses sinT from the last updateTrig call.
     */
    double currentX() {
      return baseX + sinT * dxScale;
    }

    double currentY() {
      return baseY + cosT * dyScale;
    }

    /**
     * Derivative of the ellipse point with respect to angle, (cosT·dxScale, -sinT·dyScale),
     * normalized and rescaled to lengthScale. Reversed segments negate it because their angle runs
     * backward. Example: at angle 0 with dxScale 10, sdx is 10, sdy is 0, and the result is
     * lengthScale.
     */
    double tangentX() {
      double sdx = cosT * dxScale;
      double sdy = sinT * -dyScale;
      double correctedLength = lengthScale / Math.hypot(sdx, sdy);
      return ((reversed) ? -sdx : sdx) * correctedLength;
    }

    double tangentY() {

      double sdx = cosT * dxScale;
      double sdy = sinT * -dyScale;
      double correctedLength = lengthScale / Math.hypot(sdx, sdy);
      return ((reversed) ? -sdy : sdy) * correctedLength;
    }

    /**
     * Samples the quarter ellipse at 91 angles, 1° apart, and sums 90 chord lengths into
     * arcLengthTable. It normalizes that table to 0..1, then inverts it into angleTable with
     * binary search and linear interpolation.
     */
    private void buildArcTable(double startX, double startY, double endX, double endY) {
      double deltaX = endX - startX;
      double deltaY = startY - endY;
      double fstep = 90.0 / (arcLengthTable.length - 1);
      double currentX, currentY, lastX = 0, lastY = 0;
      double total = 0;
      // loop around and calculate the arc table
      for (int i = 0; i < arcLengthTable.length; i++) {
        double angle = Math.toRadians(i * fstep);
        double sinAngle = Math.sin(angle);
        double cosAngle = Math.cos(angle);
        currentX = deltaX * sinAngle;
        currentY = deltaY * cosAngle;
        if (i > 0) {
          // add the latest measurement					
          total += Math.hypot(currentX - lastX, currentY - lastY);
          // Entry 0 is never written here and stays 0.
          arcLengthTable[i] = total;
        }
        lastX = currentX;
        lastY = currentY;
      }
      // fix the table to represent distance around the ellipse
      totalLength = total;
      for (int i = 0; i < arcLengthTable.length; i++) {
        // x/x is exactly 1, so after this loop the last entry is exactly 1.0.
        arcLengthTable[i] /= totalLength;
      }
      // populate the angle table
      for (int i = 0; i < angleTable.length; i++) {
        double arcLength = (i / ((double) angleTable.length - 1));
        // The table ascends because chord lengths are never negative, which binarySearch requires.
        int index = Arrays.binarySearch(arcLengthTable, arcLength);
        if (index >= 0) {
          // found the exact value
          angleTable[i] = index / (arcLengthTable.length - 1.0);
        } else if (index == -1) {
          angleTable[i] = 0;
        } else {
          // The insertion point p = -index-1 lies between i1 = p-1 and i2 = p. Example: 0.5
          // halfway between entries 44 and 45 gives (44 + 0.5) / 90 of the quarter turn.
          int i1 = -index - 2;
          int i2 = -index - 1;
          double totalBelow = arcLengthTable[i1];
          double fraction = (arcLength - totalBelow) / (arcLengthTable[i2] - totalBelow);
          fraction = (i1 + fraction) / (arcLengthTable.length - 1.0);
          angleTable[i] = fraction;
        }
      }
    }

    /**
     * Clamps to 0..1, then interpolates angleTable. For example, 0.255 gives findex 25.5, halfway
     * between entries 25 and 26. A value below 1 keeps index + 1 within the 101 entries.
     */
    double arcToAngle(double lengthParameter) {
      // change the ellipse parameter to an angle
      if (lengthParameter <= 0) {
        return 0;
      } else if (lengthParameter >= 1) {
        return 1;
      }
      // get the table index
      double findex = lengthParameter * (angleTable.length - 1);
      int index = (int) findex;
      // now interpolate
      lengthParameter = angleTable[index] + (findex - index) * (angleTable[index + 1] - angleTable[index]);
      return lengthParameter;
    }

    void updateTrig(double location) {
      // 弧长作为一个参数，知道起点和终点的坐标
      // 直接计算出来弧长的距离
      double ellipseParameter = (reversed) ? endParam - location : location - startParam;
      ellipseParameter *= invRange;
      ellipseParameter = arcToAngle(ellipseParameter) * (Math.PI * 0.5);
      sinT = Math.sin(ellipseParameter);
      cosT = Math.cos(ellipseParameter);
    }
  }
}
