/*
 * Records one timestamped text posting tied to an algorithm reference, in a form GWT RPC can
 * serialize. There are two copy paths. The copy constructor behind clone4log copies the reference
 * with its clone4log, while gwtClone copies it with gwtClone and keeps a null reference as null.
 * Equality and hashing cover the text, the reference and the timestamp.
 */
package com.zalvevio.client.thin.model.command.algo;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Represents an output posting. E.g. a log message or an error message.
 *
 */
public class AlgoOutputPosting 
implements IsSerializable {

	 private String posting;
	 private AlgoReference algoReference;
	 /**
	  * Milliseconds; the default constructor sets it to 0.
	  */
	 private long timestampMilis;
	 
	 
	 public AlgoOutputPosting(AlgoOutputPosting cloneSource) {
		 this.posting = cloneSource.getPosting();
		 // The source's reference must be non-null here; gwtClone is the copy path that accepts a
		 // null reference.
		 this.algoReference = cloneSource.getAlgoReference().clone4log();
		 this.timestampMilis = cloneSource.getTimestampMilis();
	 }
	 
	 public AlgoOutputPosting() {
		 // Defaults are an empty string, a new empty reference and 0, so a fresh posting has no
		 // null fields.
		 this.posting = "";
		 this.algoReference = new AlgoReference();
		 this.timestampMilis = 0;
	 }
	 
	 public String getPosting() {
		return posting;
	}
	
	 
	public void setPosting(String posting) {
		this.posting = posting;
	}
	
	
	public AlgoReference getAlgoReference() {
		return algoReference;
	}
	
	
	public void setAlgoReference(AlgoReference algoReference) {
		this.algoReference = algoReference;
	}
	
	
	@Override
	public String toString() {
		// Relies on the reference's own toString; string concatenation prints a null reference as
		// "null".
		return this.algoReference + ":" + posting; 
	}
	

	public long getTimestampMilis() {
		return timestampMilis;
	}

	public void setTimestampMilis(long timestamp) {
		this.timestampMilis = timestamp;
	}


	public AlgoOutputPosting gwtClone() {
		AlgoOutputPosting clone = new AlgoOutputPosting();
		AlgoReference algoRefClone = null;
		if( this.algoReference != null ) {
			algoRefClone = this.algoReference.gwtClone();
		}
		clone.setAlgoReference(algoRefClone);
		clone.setPosting(this.posting);
		clone.setTimestampMilis(this.timestampMilis);
		return clone;
	}
	
	public AlgoOutputPosting clone4log() {
		return new AlgoOutputPosting(this);
	}
 
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((algoReference == null) ? 0 : algoReference.hashCode());
		result = prime * result + ((posting == null) ? 0 : posting.hashCode());
		// Folds the long timestamp into an int by XOR of its high and low 32 bits. For example,
		// 0x100000001 gives 0x100000000, which truncates to 0.
		result = prime * result
				+ (int) (timestampMilis ^ (timestampMilis >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AlgoOutputPosting other = (AlgoOutputPosting) obj;
		if (algoReference == null) {
			if (other.algoReference != null)
				return false;
		} else if (!algoReference.equals(other.algoReference))
			return false;
		if (posting == null) {
			if (other.posting != null)
				return false;
		} else if (!posting.equals(other.posting))
			return false;
		if (timestampMilis != other.timestampMilis)
			return false;
		return true;
	}
	 
	 
}
