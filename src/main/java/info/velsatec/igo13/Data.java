/*
 * Static 21x21 status grid filled for indices 1 to ksmxy; getStatus returns the shared array
 * itself.
 */
package info.velsatec.igo13;

public class Data {
	private static int [][]status = new int[21][21];
	
	static void setStatus(int ksmxy, int [][]sta) {
		for (int ccx=1;ccx<=ksmxy;ccx++){
			for (int ccy=1;ccy<=ksmxy;ccy++){
				status[ccx][ccy]=sta[ccx][ccy];
			}
		}		
	}

	static int [][] getStatus() {
		return status;
	}
}
