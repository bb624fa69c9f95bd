/*
 * A distribution defined by two parameters parsed from a text definition. Its density and
 * cumulative functions are piecewise rational curves split at x equal to beta.
 */
package unnamed;

public class BetaDistribution extends ProbabilityDistribution {
    double alpha, beta;

    // Reads alpha and beta from a definition of the form name(alpha, beta, ...)
    BetaDistribution(String dist) {
        definition = dist;
        // Needs a second comma after beta; without one, indexOf returns -1 and substring throws.
        int open_index = dist.indexOf((int) '(');
        int comma_index = dist.indexOf(",", open_index);
        alpha = Double.parseDouble(dist.substring(open_index + 1, comma_index).trim());
        beta = Double.parseDouble(dist.substring(comma_index + 1, dist.indexOf(",", comma_index + 1)).trim());
    }

    private double computePdf(double x) {
        if (x < beta) {
            return alpha * beta * beta / ((alpha * (beta - x) + x) * (alpha * (beta - x) + x));
        } else {
            return alpha * (beta - 1) * (beta - 1) / ((-alpha * (beta - x) - x + 1) * (-alpha * (beta - x) - x + 1));
        }
    }


    /**
     * The two pieces meet at x = beta, where both give beta, and the upper piece gives 1 at x = 1.
     * For alpha 2, beta 0.5 and x 0.25: 0.5*0.25/(0.25+2*0.25) = 0.125/0.75, about 0.167.
     */
    private double computeCdf(double x) {
        if (x < beta) {
            return beta * x / (x + alpha * (beta - x));
        } else {
            return 1 + (1 - beta) * (x - 1) / (1 - x - alpha * (beta - x));
        }
    }

    @Override
    public double cdf(double x) {
        return computeCdf(x);
    }

    @Override
    public double pdf(double x) {
        return computePdf(x);
    }

}
